/*
 * Runs tcp_connect.connect on a background thread in the same JVM. Each test then talks to it on
 * localhost port 9999, sending one line of the form "n/text" and reading one reply line. The tests
 * write rows into Login_Infor directly over JDBC and check that replies end in "name/address" or
 * "null/null". Because the server shares this process, /proc/self/fd also counts the server's
 * sockets, and System.out also captures the server's log lines.
 */
package User_Code;

import static org.junit.Assert.assertTrue;

import PelriTro.jdbc_connect;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

public class tcp_connectTest {

	@BeforeClass
	public static void startServer() {
		// A daemon thread does not keep the JVM alive once the tests end.
		Thread server = new Thread(tcp_connect::connect);
		server.setDaemon(true);
		server.start();
	}

	static Socket open() throws Exception {
		// Tries up to 51 times, 100 ms apart (about 5 s), because the server thread may not be
		// listening yet.
		for (int i = 0; ; i++) {
			try {
				return new Socket("localhost", 9999);
			} catch (IOException e) {
				if (i == 50) throw e;
				Thread.sleep(100);
			}
		}
	}

	static String send(Socket socket, String request) throws Exception {
		socket.getOutputStream().write((request + "\n").getBytes());
		return new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
	}

	@Test
	public void knownAddressGetsStoredNameAndAddress() throws Exception {
		try (Connection conn = DriverManager.getConnection(jdbc_connect.DB_URL, jdbc_connect.USERNAME, jdbc_connect.PASSWORD);
				PreparedStatement pstmt = conn.prepareStatement("REPLACE INTO Login_Infor VALUES (?, ?, ?)")) {
			pstmt.setString(1, "tester");
			pstmt.setString(2, "tester@test");
			pstmt.setString(3, "phone");
			pstmt.executeUpdate();
		}
		try (Socket socket = open()) {
			String reply = send(socket, "1/tester@test");
			assertTrue(reply, reply.endsWith(": tester/tester@test"));
			reply = send(socket, "1/nobody@test");
			// An address with no row gives the three-null fill that Login_db makes on a miss.
			assertTrue(reply, reply.endsWith(": null/null"));
		}
	}

	/**
	 * The timeout turns a missing reply into a failure instead of a hang.
	 */
	@Test(timeout = 10000)
	public void malformedRequestsStillGetAReply() throws Exception {
		try (Socket socket = open()) {
			assertTrue(send(socket, "hello").endsWith(": null/null"));
			assertTrue(send(socket, "x/y").endsWith(": null/null"));
		}
	}

	@Test
	public void resetClientsAreClosed() throws Exception {
		File fds = new File("/proc/self/fd");
		int before = fds.list().length;
		for (int i = 0; i < 10; i++) {
			Socket socket = open();
			send(socket, "2/x");
			// With linger on and a timeout of zero, close sends a reset instead of a normal
			// shutdown.
			socket.setSoLinger(true, 0);
			socket.close();
		}
		// Waits up to 5 s for the descriptor count to drop back to the baseline.
		for (int i = 0; i < 50 && fds.list().length > before; i++) {
			Thread.sleep(100);
		}
		assertTrue(fds.list().length <= before);
	}

	@Test
	public void eachClientIsLoggedUnderItsOwnPort() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try (Socket socket = open()) {
			send(socket, "2/x");
			// The client's local port is the remote port the server sees, so it should appear in
			// the connect message.
			assertTrue(log.toString().contains(socket.getLocalPort() + "번호의 클라이언트 연결됨"));
		} finally {
			System.setOut(console);
		}
	}
}
