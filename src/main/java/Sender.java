import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class Sender extends JFrame {

    /**
     * The port binds the socket and is also the destination port of every datagram.
     */
    private final String grpStr = "228.4.5.6" ;
    private final int port = 4242 ;
    private MulticastSocket socket ;

    private JTextField msgField;

    public Sender() {

	try {
	    // If opening fails, the start fails too: no window opens without a socket to send on.
	    socket = new MulticastSocket(port) ;
	} catch (IOException e) {
	    System.err.println("Error opening socket.");
	    throw new RuntimeException(e);
	}

        getContentPane().setLayout( new BoxLayout(getContentPane(),
						  BoxLayout.Y_AXIS));
	

	// Capping the maximum at the preferred size stops BoxLayout from stretching the 32-column
	// field across the window.
	msgField = new JTextField( 32 ) {
		public Dimension getMaximumSize() {
		    return (new Dimension(super.getPreferredSize()));

		}
	    };

	// Adds Message: label and text box

	LabelledPane labelpane = new LabelledPane();

	labelpane.setAlignmentX(Component.CENTER_ALIGNMENT);
	labelpane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

	// The trailing spaces widen the label's natural width and so push the field to the right.
	labelpane.addComponent("Message:        ", msgField); 

	getContentPane().add(labelpane) ;


	JButton button = new JButton("Send");
	button.setAlignmentX(Component.CENTER_ALIGNMENT);
	button.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    String message = msgField.getText();

		    InetAddress grp = null;

		    try {
			// The group is resolved again on every click rather than once at startup.
			grp = InetAddress.getByName(grpStr) ;
			// getBytes uses the platform default charset; an empty field sends a zero-length
			// datagram.
			byte[] data = message.getBytes();
			DatagramPacket pack = 
			    new DatagramPacket(data,
					       data.length,
					       grp,
					       port);
			socket.send(pack);

		    } catch (UnknownHostException exc) {
			// Failures are only printed; the window stays open and later clicks try again.
			System.err.println("Could not connect to " + grpStr);
		    } catch (Exception exc) {
			System.err.println("Could not send message");
		    }
		}
	    });
	
	getContentPane().add(button);
	getContentPane().add( Box.createRigidArea(new Dimension(0,10)) );
	


	// add an anonymous WindowAdapter class 

	addWindowListener( new WindowAdapter() {
		public void windowClosing(WindowEvent e) {System.exit(0);}
	    });
    }
     
    public static void main(String args[]) {
	// A socket failure throws out of the constructor before pack, so no window is shown.
	Sender sender = new Sender();
	sender.pack();
	sender.setVisible(true);
    }
}
