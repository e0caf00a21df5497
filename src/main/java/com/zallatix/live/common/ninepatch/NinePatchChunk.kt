/*
 * Builds NinePatchDrawables for bitmaps loaded at run time, in one of three ways picked by
 * imageType. isRawNinePatchBitmap tells whether a bitmap carries a raw 1 px marker border. For
 * such a bitmap, readDivs turns runs of black border pixels into stretch and padding ranges, and
 * createChunk packs them into a native-order chunk. For a compiled bitmap its existing chunk is
 * passed on unchanged, and any other bitmap gets a chunk that stretches only its centre column and
 * row.
 */
package com.zallatix.live.common.ninepatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Nine-patch chunks for bubble images loaded at run time: a compiled chunk is used as it is, a raw
 * nine-patch (1 px border of black markers) is read into divs and padding, a plain bitmap
 * stretches around its centre.
 */
object NinePatchChunk {
    private const val BORDER = Color.BLACK
    /**
     * Written into every colour slot of each built chunk.
     */
    private const val NO_COLOR = 0x00000001

    @JvmStatic
    fun isRawNinePatchBitmap(bitmap: Bitmap?): Boolean {
        // Null counts as not raw; below 3 px in either direction there is no room for a border
        // around any content.
        if (bitmap == null || bitmap.width < 3 || bitmap.height < 3) return false
        val w = bitmap.width
        val h = bitmap.height
        // All four corners must be fully transparent; any other alpha fails.
        if (!isCorner(bitmap.getPixel(0, 0)) || !isCorner(bitmap.getPixel(w - 1, 0)) ||
            !isCorner(bitmap.getPixel(0, h - 1)) || !isCorner(bitmap.getPixel(w - 1, h - 1))
        ) return false
        // Every edge pixel must be fully transparent or opaque black; a grey or half-transparent
        // pixel means the bitmap has no marker border.
        for (x in 1 until w - 1) {
            if (!isBorder(bitmap.getPixel(x, 0)) || !isBorder(bitmap.getPixel(x, h - 1))) return false
        }
        for (y in 1 until h - 1) {
            if (!isBorder(bitmap.getPixel(0, y)) || !isBorder(bitmap.getPixel(w - 1, y))) return false
        }
        return true
    }

    private fun isCorner(color: Int) = Color.alpha(color) == 0

    private fun isBorder(color: Int) = Color.alpha(color) == 0 || color == BORDER

    /** imageType: 1 compiled chunk, 2 raw nine-patch, 3 plain bitmap. */
    @JvmStatic
    fun createNinePatchDrawable(imageType: Int, resources: Resources, bitmap: Bitmap): NinePatchDrawable? {
        return when (imageType) {
            // Uses the chunk already attached to the bitmap, with empty padding.
            1 -> NinePatchDrawable(resources, bitmap, bitmap.ninePatchChunk, Rect(), null)
            2 -> {
                val w = bitmap.width
                val h = bitmap.height
                // Drops the 1 px marker border. The density is copied so that the cropped bitmap
                // scales like the source.
                val content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2)
                content.density = bitmap.density
                // The readers add 1 to skip the corner pixel, so the divs come out in content
                // coordinates from 0 to w - 2.
                val xDivs = readDivs(w - 2) { bitmap.getPixel(it + 1, 0) }
                val yDivs = readDivs(h - 2) { bitmap.getPixel(0, it + 1) }
                // The bottom row gives horizontal padding and the right column vertical; only the
                // first marked run counts. For w = 12 (content 10) and a bottom run Div(2, 8),
                // left is 2 and right is 10 - 8 = 2. With no run, both sides are 0.
                val xPad = readDivs(w - 2) { bitmap.getPixel(it + 1, h - 1) }.firstOrNull()
                val yPad = readDivs(h - 2) { bitmap.getPixel(w - 1, it + 1) }.firstOrNull()
                val padding = Rect(
                    xPad?.start ?: 0, yPad?.start ?: 0,
                    if (xPad != null) w - 2 - xPad.stop else 0,
                    if (yPad != null) h - 2 - yPad.stop else 0
                )
                val chunk = createChunk(xDivs, yDivs, padding)
                NinePatchDrawable(resources, content, chunk, padding, null)
            }
            else -> {
                // Stretches just one pixel in the middle: a width of 20 gives Div(10, 11).
                val xDivs = listOf(Div(bitmap.width / 2, bitmap.width / 2 + 1))
                val yDivs = listOf(Div(bitmap.height / 2, bitmap.height / 2 + 1))
                NinePatchDrawable(resources, bitmap, createChunk(xDivs, yDivs, Rect()), Rect(), null)
            }
        }
    }

    /**
     * Collects half-open runs of opaque black pixels. With length 5 and pixels 1 and 2 black, the
     * result is Div(1, 3); a run still open at the end is closed at length.
     */
    private fun readDivs(length: Int, pixel: (Int) -> Int): List<Div> {
        val divs = ArrayList<Div>()
        var start = -1
        for (i in 0 until length) {
            val marked = pixel(i) == BORDER
            if (marked && start < 0) start = i
            if (!marked && start >= 0) {
                divs.add(Div(start, i))
                start = -1
            }
        }
        if (start >= 0) divs.add(Div(start, length))
        return divs
    }

    private fun createChunk(xDivs: List<Div>, yDivs: List<Div>, padding: Rect): ByteArray {
        // One colour slot per cell of the grid that the divs cut. With one x div and one y div,
        // that is 3 * 3 = 9 colours, and the size is 32 + 16 + 36 = 84 bytes.
        val colors = (xDivs.size * 2 + 1) * (yDivs.size * 2 + 1)
        val size = 32 + (xDivs.size + yDivs.size) * 8 + colors * 4
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder())
        // Four header bytes plus the seven ints below make the 32 bytes before the first div.
        buffer.put(1.toByte())
        buffer.put((xDivs.size * 2).toByte())
        buffer.put((yDivs.size * 2).toByte())
        buffer.put(colors.toByte())
        // Offsets of the x divs, y divs and colours from the start of the chunk.
        val xDivsOffset = 32
        val yDivsOffset = xDivsOffset + xDivs.size * 8
        buffer.putInt(xDivsOffset)
        buffer.putInt(yDivsOffset)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        // Offset of the colour slots, right after the y divs.
        buffer.putInt(yDivsOffset + yDivs.size * 8)
        for (div in xDivs) {
            buffer.putInt(div.start)
            buffer.putInt(div.stop)
        }
        for (div in yDivs) {
            buffer.putInt(div.start)
            buffer.putInt(div.stop)
        }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }
}
