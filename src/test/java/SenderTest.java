import static org.junit.Assert.assertEquals;

import java.awt.Component;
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

    // First component of the given type in the frame's own component tree, depth first.
    private static Component find(Container parent, Class type) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c))
                return c;
            if (c instanceof Container) {
                Component found = find((Container)c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    public void sendDeliversTheFieldTextToTheGroup() throws Exception {
        try (MulticastSocket receiver = new MulticastSocket(4242)) {
            // Joined on loopback alone: the test passes only while the datagrams stay on this machine.
            receiver.joinGroup(new InetSocketAddress(InetAddress.getByName("228.4.5.6"), 0),
                               NetworkInterface.getByName("lo"));
            receiver.setSoTimeout(5000);
            Sender sender = new Sender();
            try {
                ((JTextField)find(sender.getContentPane(), JTextField.class)).setText("hello group");
                ((JButton)find(sender.getContentPane(), JButton.class)).doClick();
                DatagramPacket packet = new DatagramPacket(new byte[64], 64);
                receiver.receive(packet);
                assertEquals("hello group", new String(packet.getData(), 0, packet.getLength()));
            } finally {
                sender.dispose();
            }
        }
    }
}
