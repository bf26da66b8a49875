/*
 * Data holders for a music item list response: MusicItemEntity wraps a ResponseBean that carries
 * counters, a request id and a list of ItemsBean entries. Each item joins an album with its image
 * path pairs, a data info block of name, duration, version and audition bounds, an item id and a
 * list of artists. Every class only stores and returns values, with nothing validated, copied or
 * defaulted, so any list or nested bean may be null when it was never set.
 */
package com.aliyun.svideo.music.music;

import java.util.List;

public class MusicItemEntity {

    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {

        /**
         * HaveMore is an int rather than a boolean, so callers test it against a number.
         */
        private int HaveMore;
        /**
         * Offset, Size and Total are plain ints stored unchanged; nothing here checks that Items
         * actually holds Size entries.
         */
        private int Offset;
        private String RequestId;
        private int Size;
        private int Total;
        private List<ItemsBean> Items;

        public int getHaveMore() {
            return HaveMore;
        }

        public void setHaveMore(int HaveMore) {
            this.HaveMore = HaveMore;
        }

        public int getOffset() {
            return Offset;
        }

        public void setOffset(int Offset) {
            this.Offset = Offset;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public int getSize() {
            return Size;
        }

        public void setSize(int Size) {
            this.Size = Size;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this response; it
         * may be null.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean {

            private AlbumBean Album;
            private DataInfoBean DataInfo;
            private String ItemID;
            /**
             * An item may carry several artists, kept in the order of the list that was set.
             */
            private List<ArtistsBean> Artists;

            public AlbumBean getAlbum() {
                return Album;
            }

            public void setAlbum(AlbumBean Album) {
                this.Album = Album;
            }

            public DataInfoBean getDataInfo() {
                return DataInfo;
            }

            public void setDataInfo(DataInfoBean DataInfo) {
                this.DataInfo = DataInfo;
            }

            public String getItemID() {
                return ItemID;
            }

            public void setItemID(String ItemID) {
                this.ItemID = ItemID;
            }

            public List<ArtistsBean> getArtists() {
                return Artists;
            }

            public void setArtists(List<ArtistsBean> Artists) {
                this.Artists = Artists;
            }

            public static class AlbumBean {

                private String AlbumName;
                /**
                 * Image paths arrive as a list of key and value pairs rather than a map, so
                 * finding one by key means scanning the list, and duplicate keys are kept.
                 */
                private List<ImagePathMapBean> ImagePathMap;

                public String getAlbumName() {
                    return AlbumName;
                }

                public void setAlbumName(String AlbumName) {
                    this.AlbumName = AlbumName;
                }

                public List<ImagePathMapBean> getImagePathMap() {
                    return ImagePathMap;
                }

                public void setImagePathMap(List<ImagePathMapBean> ImagePathMap) {
                    this.ImagePathMap = ImagePathMap;
                }

                public static class ImagePathMapBean {

                    private String Key;
                    private String Value;

                    public String getKey() {
                        return Key;
                    }

                    public void setKey(String Key) {
                        this.Key = Key;
                    }

                    public String getValue() {
                        return Value;
                    }

                    public void setValue(String Value) {
                        this.Value = Value;
                    }
                }
            }

            public static class DataInfoBean {

                private int AuditionBegin;
                private int AuditionEnd;
                /**
                 * Duration is kept as a String while the audition bounds are ints, so callers must
                 * parse it before comparing it with them.
                 */
                private String Duration;
                private String Name;
                private String Version;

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

                public String getDuration() {
                    return Duration;
                }

                public void setDuration(String Duration) {
                    this.Duration = Duration;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getVersion() {
                    return Version;
                }

                public void setVersion(String Version) {
                    this.Version = Version;
                }
            }

            public static class ArtistsBean {

                private String ArtistName;

                public String getArtistName() {
                    return ArtistName;
                }

                public void setArtistName(String ArtistName) {
                    this.ArtistName = ArtistName;
                }
            }
        }
    }
}
