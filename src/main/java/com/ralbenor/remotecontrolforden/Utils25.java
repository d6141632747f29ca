package com.ralbenor.remotecontrolforden;

public class Utils25 {
    /**
     * Mutable and static, so the value is shared across the process. GetmoreRemote reads it both
     * in onCreate and on every tile tap.
     */
    public static int flag = 0;
    /**
     * 0 means admob
     * any other value means appnext
     */
}
