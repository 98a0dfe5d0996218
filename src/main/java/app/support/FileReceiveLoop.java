/*
 * Receives items from a sender over a sequence of separate connections on the server socket,
 * repeating while the server's running flag is set. The first connection carries a type line,
 * where 200 marks a finished transfer. For other types, a second connection carries a name and a
 * third carries either the raw file bytes or one line of contact text. Files go to a folder chosen
 * by type, contact text is passed to ContactsHelper.addContact, and each item is recorded through
 * RecordDao. Status and errors reach the server's handler as message codes 0, 6 and 5.
 */
package app.support;

import android.os.Handler;
import android.util.Log;

import com.selrovio.eachtransfer.MainApp;

import database.RecordDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;

public class FileReceiveLoop implements Runnable{
    public final TransferServer server;

    public FileReceiveLoop(TransferServer server, Handler handler) {
        this.server = server;
    }

    @Override
    public void run() {
        while (server.running) {
            try {
                // Connections are read strictly in order, so if one step fails, the next
                // connection is read as a new type line.
                Socket socket = server.serverSocket.accept();
                // This is the address of this device's end of the connection, posted as message 0
                // for every first connection.
                String address = socket.getLocalAddress().getHostAddress();
                server.sendMessage(0, address);
                InputStream inputStream = socket.getInputStream();
                // The type line is decoded as GBK, while the name and content lines below use the
                // platform default charset.
                InputStreamReader isr = new InputStreamReader(inputStream, "GBK");
                BufferedReader br = new BufferedReader(isr);
                String line = br.readLine();
                br.close();
                isr.close();
                inputStream.close();
                socket.close();
                // A missing or non-numeric line makes parseInt throw, and the catch reports that
                // as message 5.
                int type = Integer.parseInt(line);
                if (type == 200) { // 发送端来取回调函数，表示发送成功
                    Log.e("ReceiveFile", "receive tag 200");
                    server.sendMessage(6, "接收完成");
                    continue;
                }

                socket = server.serverSocket.accept();
                inputStream = socket.getInputStream();
                isr = new InputStreamReader(inputStream);
                br = new BufferedReader(isr);
                String fileName = br.readLine();
                br.close();
                isr.close();
                inputStream.close();
                socket.close();
                // Types 0 to 3 are files; 4 and above take the one-line text branch.
                if (type < 4) { // 文件
                    socket = server.serverSocket.accept();
                    inputStream = socket.getInputStream();
                    String saveFolderName = "";
                    switch (type) {
                        case 0:
                            saveFolderName = MainApp.save_music_dir;
                            break;
                        case 1:
                            saveFolderName = MainApp.save_photo_dir;
                            break;
                        case 2:
                            saveFolderName = MainApp.save_video_dir;
                            break;
                        case 3:
                            saveFolderName = MainApp.save_apk_dir;
                            break;
                        default:
                            break;
                    }
                    // only the last part of the received name is used, so the file stays in the save folder
                    String filePath = saveFolderName + "/" + new File(String.valueOf(fileName)).getName();
                    FileOutputStream fos = new FileOutputStream(filePath, false);
                    try {
                        byte[] buffer = new byte[1024];
                        int len;
                        // Bytes are copied until the sender closes the connection; there is no
                        // length prefix.
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                        inputStream.close();
                        socket.close();
                    }
                    switch (type) {
                        case 0:
                            RecordDao.saveFileRecord(MainApp.sqLiteDatabase, "music", fileName, filePath, 0, 1);
                            break;
                        case 1:
                            RecordDao.saveFileRecord(MainApp.sqLiteDatabase, "photo", fileName, filePath, 1, 1);
                            break;
                        case 2:
                            RecordDao.saveFileRecord(MainApp.sqLiteDatabase, "video", fileName, filePath, 2, 1);
                            break;
                        case 3:
                            RecordDao.saveAppRecord(MainApp.sqLiteDatabase, "app", fileName, filePath, 3, 1);
                            break;
                        default:
                            break;
                    }
                } else { // 文本信息，联系人
                    socket = server.serverSocket.accept();
                    inputStream = socket.getInputStream();
                    isr = new InputStreamReader(inputStream);
                    br = new BufferedReader(isr);
                    String content = br.readLine();
                    // The name line becomes the contact's name and the single content line its
                    // data; only the first line of content is read.
                    ContactsHelper.addContact(server.context, fileName, content);
                    br.close();
                    isr.close();
                    inputStream.close();
                    socket.close();
                    RecordDao.saveContactRecord(MainApp.sqLiteDatabase, "contact", fileName, content, 4, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                server.sendMessage(5, "接收错误:\n" + e.getMessage());
            }
        }
    }
}
