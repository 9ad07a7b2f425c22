import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

public class SenderTest {

    @Test
    public void sendDeliversTheFieldTextToTheGroup() throws Exception {
        try (MulticastSocket receiver = new MulticastSocket(4242)) {
            // Joined on loopback alone: the test passes only while the datagrams stay on this machine.
            receiver.joinGroup(new InetSocketAddress(InetAddress.getByName("228.4.5.6"), 0),
                               NetworkInterface.getByName("lo"));
            // Without this timeout, receive would block forever if nothing arrived; with it,
            // receive throws after five seconds.
            receiver.setSoTimeout(5000);
            Sender sender = new Sender();
            try {
                // The content pane holds the labelled pane first, then the Send button.
                Container content = sender.getContentPane();
                LabelledPane pane = (LabelledPane)content.getComponent(0);
                ((JTextField)pane.getLabelledComponent(0)).setText("hello group");
                ((JButton)content.getComponent(1)).doClick();
                // The 64-byte buffer is enough for the test text; longer datagrams would be cut
                // off.
                DatagramPacket packet = new DatagramPacket(new byte[64], 64);
                receiver.receive(packet);
                // getLength trims the buffer to the bytes actually received.
                assertEquals("hello group", new String(packet.getData(), 0, packet.getLength()));
            } finally {
                sender.dispose();
            }
        }
    }
}
