CREATE TABLE IF NOT EXISTS mysql.Login_Infor (
	name VARCHAR(100),
	address VARCHAR(100) PRIMARY KEY,
	phone_name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;
CREATE USER IF NOT EXISTS 'db_user'@'localhost' IDENTIFIED BY 'YOUR_DB_PASSWORD';
GRANT SELECT, INSERT, DELETE ON mysql.Login_Infor TO 'db_user'@'localhost';
