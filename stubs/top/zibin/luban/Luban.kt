// Stand-in for top.zibin.luban (the Luban image compression library): each loaded image larger than
// ignoreBy KB that passes the filter is decoded, scaled down and written again as a JPEG into the
// target folder, off the main thread; the listener hears the result on the main thread.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors

interface OnCompressListener {
    fun onStart()
    fun onSuccess(file: File)
    fun onError(e: Throwable)
}

fun interface CompressionPredicate {
    fun apply(path: String): Boolean
}

class Luban private constructor(private val context: Context) {
    private val paths = ArrayList<String>()
    private var ignoreBy = 100
    private var targetDir: String? = null
    private var filter: CompressionPredicate? = null
    private var listener: OnCompressListener? = null

    fun load(file: File) = apply { paths.add(file.path) }
    fun load(path: String) = apply { paths.add(path) }
    fun ignoreBy(size: Int) = apply { ignoreBy = size }
    fun setTargetDir(targetDir: String?) = apply { this.targetDir = targetDir }
    fun filter(filter: CompressionPredicate) = apply { this.filter = filter }
    fun setCompressListener(listener: OnCompressListener) = apply { this.listener = listener }

    fun launch() {
        for (path in paths) {
            main.post { listener?.onStart() }
            worker.execute {
                val result = runCatching { compress(path) }
                main.post { result.fold({ listener?.onSuccess(it) }, { listener?.onError(it) }) }
            }
        }
    }

    private fun compress(path: String): File {
        val source = File(path)
        if (filter?.apply(path) == false || source.length() <= ignoreBy * 1024L) return source
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("not an image: $path")
        val dir = File(targetDir ?: context.cacheDir.path).apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}.jpg")
        // This stub always writes a JPEG at quality 60 and never reads the EXIF orientation,
        // whereas the library's engine first turns a JPEG upright by its EXIF orientation tag
        // before writing it.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        bitmap.recycle()
        return out
    }

    companion object {
        private const val MAX_SIDE = 1280
        private val main = Handler(Looper.getMainLooper())
        private val worker = Executors.newSingleThreadExecutor { Thread(it, "luban").apply { isDaemon = true } }

        @JvmStatic
        fun with(context: Context) = Luban(context)
    }
}
