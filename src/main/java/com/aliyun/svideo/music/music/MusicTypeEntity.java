/*
 * Holds a parsed reply that lists music categories. A top-level holder wraps one ResponseBean
 * carrying paging counts and a list of StationsBean entries. Each station carries its category
 * code, id, display name, rank and a list of key/value image entries. The classes only store and
 * return values and contain no logic.
 */
package com.aliyun.svideo.music.music;

import java.util.List;

public class MusicTypeEntity {

    /**
     * Stays null until setResponse is called; getResponse returns it unchanged.
     */
    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Paging metadata plus the page of categories. The fields start at their Java defaults: 0 for
     * the ints and null for RequestId and Stations.
     */
    public static class ResponseBean {

        /**
         * Kept as an int rather than a boolean, so callers compare it to a number to decide
         * whether more pages exist.
         */
        private int HaveMore;
        private int Offset;
        private String RequestId;
        private int Size;
        private int Total;
        /**
         * Categories in this page; null until setStations is called, and the setter keeps the
         * reference it is given.
         */
        private List<StationsBean> Stations;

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

        public List<StationsBean> getStations() {
            return Stations;
        }

        public void setStations(List<StationsBean> Stations) {
            this.Stations = Stations;
        }

        /**
         * One music category with a code, an id, a display name and a rank used for ordering.
         */
        public static class StationsBean {

            private String CategoryCode;
            private String CategoryID;
            private String Name;
            private int Rank;
            /**
             * Image entries for the category as key/value pairs; null until set.
             */
            private List<ImagePathMapBean> ImagePathMap;

            public String getCategoryCode() {
                return CategoryCode;
            }

            public void setCategoryCode(String CategoryCode) {
                this.CategoryCode = CategoryCode;
            }

            public String getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(String CategoryID) {
                this.CategoryID = CategoryID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public List<ImagePathMapBean> getImagePathMap() {
                return ImagePathMap;
            }

            public void setImagePathMap(List<ImagePathMapBean> ImagePathMap) {
                this.ImagePathMap = ImagePathMap;
            }

            /**
             * A single key/value string pair within a category's image list.
             */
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
    }
}
