-- Prepares MariaDB for the server (foundationdb) and its tests (foundationdb_test).
CREATE DATABASE IF NOT EXISTS foundationdb;
CREATE DATABASE IF NOT EXISTS foundationdb_test;
CREATE USER IF NOT EXISTS 'foundationdb'@'localhost' IDENTIFIED BY 'foundationdb';
GRANT ALL ON foundationdb.* TO 'foundationdb'@'localhost';
GRANT ALL ON foundationdb_test.* TO 'foundationdb'@'localhost';
