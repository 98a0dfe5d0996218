/*
 * Tells a peer that a transfer is done by opening one connection to port 8999 on the given host
 * and writing the text 200 in GBK.
 */
package app.support;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class TransferAcknowledger implements Runnable{
    public final String host;
    public final TransferServer server;

    public TransferAcknowledger(TransferServer server, String host) {
        this.host = host;
        this.server = server;
    }

    @Override
    public void run() {
        try {
            Socket socket = new Socket(host, 8999);
            OutputStream os = socket.getOutputStream();
            OutputStreamWriter osw = new OutputStreamWriter(os, "GBK");
            BufferedWriter bw = new BufferedWriter(osw);
            // No line break is written; closing the writer flushes it, and a readLine on the other
            // end returns the text at end of stream.
            bw.write("200");
            bw.close();
            osw.close();
            os.close();
            socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
