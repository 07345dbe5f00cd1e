/*
 * Blurs the colour channels of a bitmap in two separable passes and writes the result back into
 * it. The horizontal pass reads packed pixels from pix and leaves unpacked, blurred rows in r, g
 * and b. The vertical pass reads those arrays column by column and packs the result back into pix,
 * taking alpha from the source pixel. Both passes share the lookup table dv, the ring buffer stack
 * and the edge table vmin, so the vertical pass must follow the horizontal one.
 */
package com.quasaria.clinic.avtivity.home.utils;

import android.graphics.Bitmap;

/**
 * Stack blur of a bitmap (a fast approximation of a Gaussian blur): one horizontal and one
 * vertical pass, each a running sum over a window of 2 * radius + 1 pixels weighted as a
 * triangle. Used for the frosted background of the shortcut panel.
 */
public class FastBlur {

    /**
     * @param sentBitmap       source
     * @param radius           blur radius in pixels (below 1 gives null)
     * @param canReuseInBitmap true to blur sentBitmap itself, false to blur a copy
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // Only a mutable bitmap can be written in place. Otherwise a mutable ARGB_8888 copy is
        // blurred and returned, and the source is left as it was.
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A radius of 0 or less returns null instead of a bitmap, so callers must handle null.
        if (radius < 1) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        int div = radius + radius + 1;
        // divsum is the sum of the triangular weights, ((div + 1) / 2)^2 = (radius + 1)^2; with
        // radius 2, div is 5, the weights are 1,2,3,2,1 and divsum is 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // dv[i] = i / divsum, precomputed for every possible weighted sum
        int[] dv = new int[256 * divsum];
        // The largest weighted sum is 255 * divsum, so 256 * divsum entries cover every index;
        // with radius 2 a white window sums to 2295 and dv gives 255.
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = i / divsum;
        }
        // vmin caches, per column or row, where the pixel entering the window comes from; it is
        // sized for whichever pass is longer.
        int[] vmin = new int[Math.max(w, h)];
        // stack is a ring buffer of the div pixels currently in the window, each stored as red,
        // green and blue.
        int[][] stack = new int[div][3];
        int r1 = radius + 1;

        // horizontal pass
        int yi = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0, gsum = 0, bsum = 0;
            int rinsum = 0, ginsum = 0, binsum = 0;
            int routsum = 0, goutsum = 0, boutsum = 0;
            // Primes the window for the row's first pixel: positions left of the edge repeat pixel
            // 0, and positions past the right edge repeat pixel w - 1. outsum collects the centre
            // and the left half (i <= 0), insum the right half.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[yi + Math.min(w - 1, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            // stackpointer marks the ring slot that holds the centre pixel.
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                // Dividing by divsum through dv turns the weighted sum back into a channel value
                // from 0 to 255.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                // Sliding one step right lowers every left-half weight by one, which is the same
                // as subtracting outsum. The slot leaving the window is then taken out of outsum
                // and reused for the pixel entering on the right.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                int stackstart = stackpointer - radius + div;
                int[] sir = stack[stackstart % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // The entering column depends only on x, so it is computed on the first row and
                // reused for the rest; it is clamped to w - 1, repeating the last pixel at the
                // right edge.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, w - 1);
                }
                int p = pix[y * w + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                // Adding insum, which now includes the new pixel, raises every right-half weight
                // by one.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                // The next pixel becomes the centre, so its values move from the right-half sum to
                // the left-half sum.
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }
        }

        // vertical pass
        for (int x = 0; x < w; x++) {
            int rsum = 0, gsum = 0, bsum = 0;
            int rinsum = 0, ginsum = 0, binsum = 0;
            int routsum = 0, goutsum = 0, boutsum = 0;
            int yp = -radius * w;
            // Primes the column the same way as a row. Math.max clamps rows above the top to row
            // 0, and yp stops advancing at row h - 1, so a column shorter than the radius repeats
            // its last row.
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                if (i < h - 1) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            // pix still holds the source pixels here, because the horizontal pass wrote only to r,
            // g and b, so each output pixel keeps its own alpha.
            for (int y = 0; y < h; y++) {
                // keep the source alpha
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                int stackstart = stackpointer - radius + div;
                int[] sir = stack[stackstart % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // The entering row offset is y + radius + 1, clamped to the last row and
                // multiplied by w. It is computed on the first column and shared by the rest.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, h - 1) * w;
                }
                int p = x + vmin[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += w;
            }
        }

        // The blurred pixels go back in one call; the returned bitmap is either sentBitmap or its
        // copy.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
