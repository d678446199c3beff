// Stand-in for the convenientbanner library's holder creator (not the library itself).
package com.bigkoo.convenientbanner.a;

public interface a_2<H> {
    H a();
}
