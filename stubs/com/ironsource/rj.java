// Stand-in for ironSource SDK internals: an impressions callback.
package com.ironsource;

public class rj {
}
