// Stand-in for AppLovin SDK internals: a list item.
package com.applovin.impl;

public class j2_2 {
}
