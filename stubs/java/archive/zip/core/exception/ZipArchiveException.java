// Stand-in for the private archive.zip.core library's ZipArchiveException: a failed zip write.
package archive.zip.core.exception;

public class ZipArchiveException extends Exception {

    public ZipArchiveException(String message, Throwable cause) {
        super(message, cause);
    }
}
