// Stand-in for the private archive.zip.core library's ZipArchive: writes files into a zip archive with
// java.util.zip, each under its own name.
package archive.zip.core;

import archive.zip.core.exception.ZipArchiveException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArchive {
    private final String path;

    public ZipArchive(String path) {
        this.path = path;
    }

    public void addFiles(List<File> files) throws ZipArchiveException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path))) {
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new ZipArchiveException("zip " + path + " failed: " + e.getMessage(), e);
        }
    }
}
