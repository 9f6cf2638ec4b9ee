-- Base de datos de SolneLia: las transacciones de los informes y los usuarios
create database if not exists informes;
use informes;

-- filas que leen los informes Cherry y Graficos_gastos
create table if not exists transacciones (
	id int auto_increment primary key,
	usuario varchar(50) not null,
	nombre varchar(100) not null,
	dinero decimal(10,2) not null,
	fecha date not null
);

-- la contrasenia se guarda cifrada con SHA-256
create table if not exists usuarios (
	usuario varchar(50) primary key,
	contrasenia char(64) not null
);

-- primer usuario, para poder entrar al programa
insert ignore into usuarios values ('admin', sha2('admin',256));
