// Stand-in for AppLovin SDK internals: an ad unit.
package com.applovin.impl;

public class m_2 {
}
