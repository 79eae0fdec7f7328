package com.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stands in for the shrunk name of Picasso (2.5.2): a(Context) and b(Context) give the instance,
 * a(String) loads a URL; on the load, a() is fit, c() centerCrop and a(ImageView) into.
 */
public class f_2 {
    private final Picasso picasso;

    private f_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static f_2 a(Context context) {
        return new f_2(Picasso.with(context));
    }

    public static f_2 b(Context context) {
        return a(context);
    }

    public Load a(String url) {
        return new Load(picasso.load(url));
    }

    /** One image load on its way to a view. */
    public static class Load {
        private final RequestCreator request;

        Load(RequestCreator request) {
            this.request = request;
        }

        public Load a() {
            request.fit();
            return this;
        }

        public Load c() {
            request.centerCrop();
            return this;
        }

        public void a(ImageView target) {
            request.into(target);
        }
    }
}
