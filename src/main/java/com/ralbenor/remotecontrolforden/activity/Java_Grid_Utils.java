/*
 * Holds process-wide static state: two string lists and three boolean flags, with both package
 * flags starting false.
 */
package com.ralbenor.remotecontrolforden.activity;

import java.util.ArrayList;

public class Java_Grid_Utils {

    public static boolean load;
    public static ArrayList<String> packArr;
    public static ArrayList<String> packArr2;


    public static boolean packageisLoad = false;
    public static boolean packageisLoad2 = false;

}
