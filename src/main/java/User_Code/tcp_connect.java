/*
 * Runs a TCP server on port 9999 that accepts clients forever and hands each socket to a cached
 * thread pool, so connections are served concurrently. Each worker treats every read as one
 * request, strips newlines, passes it to jdbc_connect with that connection's Login_Infor, then
 * writes back the object's name and address.
 */
package User_Code;

import DB_Code.Login_Infor;

import PelriTro.jdbc_connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class tcp_connect {
	
	public static void main(String[] args) {
		connect();
	}
	
	public static void connect() {
		try {
			ServerSocket serverSocket = new ServerSocket(9999);
			System.out.println("서버 실행 중...");
			ExecutorService executorService = Executors.newCachedThreadPool();
			while (true) {

				Socket socket = serverSocket.accept();

				int socketNumber = socket.getPort();
				System.out.println(socketNumber + "번호의 클라이언트 연결됨");
				// Created once per connection and captured by its worker, so all requests on one
				// socket share it; So_num keeps the client's remote port.
				Login_Infor task_d = new Login_Infor();
				task_d.So_num = socketNumber;
				  executorService.submit(new Runnable() {
					  @Override public void run() {
						  try (Socket clientSocket = socket) {
							  InputStream inputStream = clientSocket.getInputStream();
							  OutputStream outputStream =
							  clientSocket.getOutputStream();
							  // Receive data from the client and reply with the stored login info
							  byte[] buffer = new byte[1024];
							  int bytesRead;
							  // Loops until read returns -1 when the client closes; message
							  // boundaries are not kept, so one request split across reads is
							  // processed as two.
							  while ((bytesRead = inputStream.read(buffer)) != -1) {
								  String data = new String(buffer, 0, bytesRead);
								  data = data.replace("\n","");
								  System.out.println("클라이언트 메시지: " + data);
						//db_connect function start
								  jdbc_connect.jdbc_connect(data, task_d);
								  System.out.println(task_d.getaddress()); 
								  data = "서버로부터 받은 메시지: " + task_d.getName() + '/'+ task_d.getaddress();
								  // Send the reply to the client
								  PrintWriter out = new PrintWriter(outputStream);
								  out.println(data);
								  out.flush();
							  }
						  } catch (IOException e) {
							  e.printStackTrace();
						  }
					  }
				  }); 
		  }
		  
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
