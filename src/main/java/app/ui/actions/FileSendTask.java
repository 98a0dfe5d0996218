/*
 * For each selected item of one type, it sends the item's parts over separate connections and then
 * saves the item as a sent record (flag 0). When the whole group is done it reports code 1 with
 * the type to the transfer server. If any step throws, the loop stops and the server gets code 5
 * with the error message.
 */
package app.ui.actions;

import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.fragment.SendFragment;

import app.support.TransferServer;
import audio.MediaItem;
import database.RecordDao;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

/**
 * 发送一组同类型的资料，每项依次用三个连接发往接收方的 8999 端口（见 FileReceiveLoop）：
 * 类型（GBK），名称，内容（文件数据，或联系人的号码）
 **/
public class FileSendTask implements Runnable {
    /**
     * Indexed by type 0 to 2; apps and contacts use the fixed table names "app" and "contact".
     */
    public static final String[] TABLES = {"music", "photo", "video"};

    public final SendFragment fragment;
    public final int type;
    public final ArrayList<Integer> indexes;
    public final String host;

    public FileSendTask(SendFragment fragment, int type, ArrayList<Integer> indexes, String host) {
        this.fragment = fragment;
        this.type = type;
        this.indexes = indexes;
        this.host = host;
    }

    @Override
    public void run() {
        TransferServer server = fragment.transferManager;
        try {
            for (MediaItem item : server.getItemsByType(type, indexes)) {
                // A contact (4) goes out under its title, an app (3) under its title plus ".apk",
                // and a file under its file name; an app titled Notes becomes "Notes.apk".
                String name = type == 4 ? item.title : type == 3 ? item.title + ".apk" : item.file.getName();
                // The type is sent as its decimal text in GBK, so type 2 becomes the single byte
                // for "2". The name below uses the platform default charset.
                send(new ByteArrayInputStream(String.valueOf(type).getBytes("GBK")));
                send(new ByteArrayInputStream(name.getBytes()));
                if (type < 3) {
                    send(new FileInputStream(item.file));
                    // The record is written only after the content has been sent, so an item whose
                    // send throws gets no record.
                    RecordDao.saveFileRecord(MainApp.sqLiteDatabase, TABLES[type], name, item.file.getPath(), type, 0);
                } else if (type == 3) {
                    send(new FileInputStream(item.file));
                    RecordDao.saveAppRecord(MainApp.sqLiteDatabase, "app", name, item.file.getPath(), 3, 0);
                } else {
                    send(new ByteArrayInputStream(item.detail.getBytes()));
                    RecordDao.saveContactRecord(MainApp.sqLiteDatabase, "contact", name, item.detail, 4, 0);
                }
            }
            // Code 1 carries the type so the sending page knows which group has finished.
            server.sendMessage(1, type);
        } catch (Exception e) {
            e.printStackTrace();
            server.sendMessage(5, e.getMessage());
        }
    }

    /**
     * Opens a new socket for every part and sends no length prefix, so each part ends where its
     * connection closes.
     */
    public void send(InputStream in) throws IOException {
        Socket socket = new Socket(host, 8999);
        OutputStream os = socket.getOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        in.close();
        os.close();
        socket.close();
    }
}
