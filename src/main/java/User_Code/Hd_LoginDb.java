/*
 * Looks up a Login_Infor row by address over JDBC and passes its name, address and phone_name into
 * the caller's Login_Infor object. If no row matches, it passes three nulls instead. Any exception
 * is caught here and only its stack trace is printed.
 */
package User_Code;

import DB_Code.Login_Infor;

import PelriTro.jdbc_connect;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Hd_LoginDb {

	// 주소로 Login_Infor 테이블을 조회해서 찾은 정보를 store_address에 담습니다.
	public static void Login_db(String address, Login_Infor store_address) {
		try {
			// Loads the driver class named in jdbc_connect before the connection is opened.
			Class.forName(jdbc_connect.JDBC_DRIVER);
			try (Connection conn = DriverManager.getConnection(jdbc_connect.DB_URL, jdbc_connect.USERNAME, jdbc_connect.PASSWORD);
					PreparedStatement pstmt = conn.prepareStatement("SELECT name, address, phone_name FROM Login_Infor WHERE address = ?")) {
				pstmt.setString(1, address);
				ResultSet rs = pstmt.executeQuery();
				// Only the first matching row is used, and any further rows are ignored.
				if (rs.next()) {
					store_address.Login_Infor(rs.getString("name"), rs.getString("address"), rs.getString("phone_name"));
				} else {
					store_address.Login_Infor(null, null, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
