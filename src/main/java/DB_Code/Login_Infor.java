package DB_Code;

public class Login_Infor {
	public int So_num; //port 번호를 들고있는 변수입니다.
	private String name; //클라이언트에서 보내줄거 닉네임
	private String address; //클라이언트에서 로그인 정보확인을 위한 주소전달
	private String phone_name;
	
	/**
	 * Declared void, so this is a plain method, not a constructor; fields stay null until it runs.
	 */
	public void Login_Infor(String name, String address, String phone_name) {
		this.name = name;
		this.address = address;
		this.phone_name = phone_name;
		System.out.println(this.name);
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getaddress() {
		return this.address;
	}
	
	public String getphone_name() {
		return this.phone_name;
	}	
}
