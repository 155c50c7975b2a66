// Stand-in for ironSource SDK internals: a level value.
package com.ironsource;

public class vg {
}
