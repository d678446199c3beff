// Stand-in for the convenientbanner library's page holder interface (not the library itself):
// a(Context) makes a page's view, a(Context, int, T) binds the data of that position.
package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
