/*
 * Supplies the news detail HTML template and caches its text in memory after reading it from the
 * HTML directory of DownloadUtils. On a call with an empty cache, getTemplate reads the file if it
 * exists, or starts a download if it does not. It then discards a cached copy that turns out to be
 * the server's not-found page, deleting the file and downloading it again. readFile reads any path
 * into a string in the same way.
 */
package com.solmelio.gansu.core.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class NewsTemplateCache {

    /**
     * An empty string means not yet loaded, and getTemplate tries to load it again on every call
     * while it stays empty.
     */
    private String template = "";

    static class SingletonHolder {
        static final NewsTemplateCache instance = new NewsTemplateCache();
    }

    public static NewsTemplateCache getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Copies one character per read until the reader returns -1 for end of stream.
     */
    private void copyStream(Reader is, Writer os) throws IOException {
        int i;
        while ((i = is.read()) != -1) {
            os.write(i);
        }
    }

    /**
     * Returns the whole file as text decoded with the platform default charset, or an empty string
     * if the file is missing or reading fails.
     */
    public String readFile(String filePath) {
        File file = new File(filePath);
        String str = "";
        if (file.exists()) {
            try (InputStream fis = new FileInputStream(file);
                 InputStreamReader inputStreamReader = new InputStreamReader(fis);
                 BufferedReader reader = new BufferedReader(inputStreamReader)) {
                StringWriter writer = new StringWriter();
                copyStream(reader, writer);
                str = writer.toString();
                fis.close();
                inputStreamReader.close();
                writer.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }


    public String getTemplate() {

        if (TextUtils.isEmpty(template)) {
            // A file that exists is read into the cache; a missing one starts a download and this
            // call returns empty, so a later call picks the file up once it exists.
            File file = new File(DownloadUtils.getHtmlDir(), "newsDetailTem.html");

            if (file.exists()) {
                try (InputStream fis = new FileInputStream(file);
                     InputStreamReader inputStreamReader = new InputStreamReader(fis);
                     BufferedReader reader = new BufferedReader(inputStreamReader)) {
                    StringWriter writer = new StringWriter();
                    copyStream(reader, writer);
                    template = writer.toString();
                    fis.close();
                    inputStreamReader.close();
                    writer.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DownloadUtils.downloadFile("https://portal.example/html/newsDetailTem.html", "newsDetailTem.html", DownloadUtils.getDownloadDir(), DownloadUtils.getHtmlDir(), new DownloadUtils.DownloadCallback() {
                    @Override
                    public void onFinish() {

                    }
                });
            }
        }


        // A cached error page is discarded and downloaded again
        if (!TextUtils.isEmpty(template)) {
            // Both markers must be present; the file is downloaded again only if deleting it
            // succeeds, but the cache is cleared either way, so the caller gets an empty string.
            if (template.contains("抱歉！你所访问的页面不存在") && template.contains("404/manuscript_404.png")) {
                File file = new File(DownloadUtils.getHtmlDir(), "newsDetailTem.html");
                if (file.exists()) {
                    if (file.delete()) {
                        DownloadUtils.downloadFile("https://portal.example/html/newsDetailTem.html", "newsDetailTem.html", DownloadUtils.getDownloadDir(), DownloadUtils.getHtmlDir(), new DownloadUtils.DownloadCallback() {
                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                }
                template = "";
            }
        }


        return template;
    }


}
