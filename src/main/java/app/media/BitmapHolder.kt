/*
 * Wraps a replaceable Bitmap reference in a Binder, which Bundles can carry.
 */
package app.media

import android.graphics.Bitmap
import android.os.Binder

class BitmapHolder (var bitmap:Bitmap):Binder()
