/*
 * Plain data holders for one music response: a MusicEntity wraps a ResponseBean carrying a request
 * id and a MusicBean, which describes a file by extension, size, url, full url and audition begin
 * and end values. The setters store values without checks. getUrl is the only accessor with logic,
 * choosing between the two url fields. Field names keep their capitalized spelling, so anything
 * that fills these objects by field name must use those exact keys.
 */
package com.aliyun.svideo.music.music;

public class MusicEntity {

    /**
     * Null until setResponse is called; getResponse returns it as stored.
     */
    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {

        private String RequestId;
        private MusicBean Music;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public MusicBean getMusic() {
            return Music;
        }

        public void setMusic(MusicBean Music) {
            this.Music = Music;
        }

        public static class MusicBean {

            private String FileExtension;
            /**
             * FileSize is an int, so it cannot hold sizes above Integer.MAX_VALUE.
             */
            private int FileSize;
            private String Url;
            private String FullUrl;
            /**
             * Audition begin and end are stored as given, with no check that begin comes before
             * end.
             */
            private int AuditionBegin;
            private int AuditionEnd;

            public String getFileExtension() {
                return FileExtension;
            }

            public void setFileExtension(String FileExtension) {
                this.FileExtension = FileExtension;
            }

            public int getFileSize() {
                return FileSize;
            }

            public void setFileSize(int FileSize) {
                this.FileSize = FileSize;
            }

            /**
             * Falls back to the full url when Url is not an absolute http address.
             */
            public String getUrl() {
                // A null Url falls back to FullUrl. When Url lacks the prefix, FullUrl is returned as is,
                // even if null.
                return Url != null && Url.startsWith("http") ? Url : FullUrl;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getFullUrl() {
                return FullUrl;
            }

            public void setFullUrl(String FullUrl) {
                this.FullUrl = FullUrl;
            }

            public int getAuditionBegin() {
                return AuditionBegin;
            }

            public void setAuditionBegin(int AuditionBegin) {
                this.AuditionBegin = AuditionBegin;
            }

            public int getAuditionEnd() {
                return AuditionEnd;
            }

            public void setAuditionEnd(int AuditionEnd) {
                this.AuditionEnd = AuditionEnd;
            }
        }
    }
}
