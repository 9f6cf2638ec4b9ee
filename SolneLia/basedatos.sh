#!/usr/bin/env bash
# Instala MariaDB si falta, lo arranca y carga la base de datos informes (informes.sql).
# Se puede ejecutar mas de una vez. Necesita root (sudo).
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
	service mariadb start
fi
# root entra por el socket y, desde el programa, con la contrasenia CHANGE_ME
mariadb -u root -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('CHANGE_ME')"
mariadb -u root < informes.sql
