// Stand-in for Google Play services App Set: the app set id (used as a type only).
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
