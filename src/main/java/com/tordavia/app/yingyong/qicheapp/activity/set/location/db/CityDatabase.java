/*
 * Copies the city SQLite database bundled as a raw resource into the app's data directory and
 * opens it from there. The caller constructs it with a Context and calls initDatabase, which
 * copies the file on first run only and then opens it. getDatabase hands out the handle, and close
 * releases it. getDatabase returns null until initDatabase has run and produced an open database.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set.location.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.tordavia.app.yingyong.qicheapp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("SdCardPath")
public class CityDatabase {
	private Context context;
	 /**
	  * Directory the bundled city database is copied into (the app's data folder); initDatabase
	  * appends the file name.
	  */
	 public final String dbDirectory;
    /**
     * Copy buffer of 400000 bytes; a single read may fill less than this, which is why each write
     * uses the count that read returned.
     */
    private final int bufferSize = 400000;
    private SQLiteDatabase database;
    

    public CityDatabase(Context context){
        this.context = context;
        dbDirectory = context.getApplicationInfo().dataDir;
    }

    // 首次使用时把raw里的数据库复制到应用目录并打开
    private SQLiteDatabase copyAndOpen(String referenceName) {
        // The copy runs only when the file is absent, so an existing file is never replaced by the
        // raw resource; an existing file is opened below.
        if(!(new File(referenceName).exists())) {
            InputStream is = context.getResources().openRawResource(R.raw.china_city_name);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(referenceName);
                byte[] buffer = new byte[bufferSize];
                int count = 0;
                while((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                return SQLiteDatabase.openOrCreateDatabase(referenceName, null);
            }catch(FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
            	
            	e.printStackTrace();
            }
        } else {
            return SQLiteDatabase.openOrCreateDatabase(referenceName, null);
        }
        // Reached only after a copy exception; it returns whatever the field already holds, which
        // is null unless an earlier initDatabase call succeeded.
        return database;
    }

    public void initDatabase() {
        database = copyAndOpen(dbDirectory+"/china_city_name.db");
        System.out.println("存放路径:" + dbDirectory +"/china_city_name.db");
    }
    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Does nothing when initDatabase never ran or the database is already closed, because of the
     * null and isOpen check.
     */
    public void close(){
        if(database!=null && database.isOpen()){
            database.close();
            
        }
    }
}
