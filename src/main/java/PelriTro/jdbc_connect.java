package PelriTro;

import DB_Code.Login_Infor;

import User_Code.Hd_LoginDb;

public class jdbc_connect {

    // JDBC driver name and database URL
    public static final String JDBC_DRIVER = "org.mariadb.jdbc.Driver";
    public static final String DB_URL = "jdbc:mysql://localhost:3306/mysql";
    //db_connect액세스 조건: username, password
    public static final String USERNAME = "db_user";
    public static final String PASSWORD = "YOUR_DB_PASSWORD";

	// 요청 형식: "<명령번호>/<데이터>"
public static void jdbc_connect(String Get_Stream, Login_Infor store_address) {
		// Only the first two '/'-separated fields are used; anything after a second '/' is
		// dropped.
		String[] Work_Split = Get_Stream.split("/");
		try {
			// Input without a '/' after the command throws ArrayIndexOutOfBoundsException here,
			// a non-numeric command NumberFormatException; both are printed below.
			System.out.println(Work_Split[1]);
			switch (Integer.parseInt(Work_Split[0])) {
			case 1: {
				  Hd_LoginDb.Login_db(Work_Split[1],store_address);
				  break;
				  }
			case 2: { 
				System.out.println("숫자 2입니다."); 
				break; }
			default:
				System.out.println("숫자가 1 또는 2가 아닙니다.");
				break;

			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
