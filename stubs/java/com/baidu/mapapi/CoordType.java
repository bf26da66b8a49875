// Stand-in for Baidu Map SDK's CoordType (not served here): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
