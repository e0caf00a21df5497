/*
 * Starts uCrop on a picked image. It writes the result to a uniquely named PNG in the activity's
 * cache dir and returns through onActivityResult with UCrop.REQUEST_CROP. The aspect ratio is 1
 * wide by yradio high, and avatars use 0.99, which is nearly square.
 */
package com.zallatix.live.common.tools

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import java.io.File

object PhotoTools {


  fun startAvatarCrop(activity: Activity, uri: Uri) {
    startCrop(activity, uri, 0.99f)
  }

  fun startCrop(activity: Activity, uri: Uri, yradio: Float) {
    val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    // Six random letters or digits, lowercased, plus the current millis make name clashes between
    // crops unlikely.
    val randomName = (1..6).map { chars.random() }.joinToString("").lowercase()
    val fileName = if (randomName.isEmpty()) "crop_${System.currentTimeMillis()}.png" else "crop_${randomName}_${System.currentTimeMillis()}.png"
    val destinationUri: Uri = Uri.fromFile(File(activity.cacheDir, fileName))
    val intent = Intent()
    val bundle = Bundle()
    bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
    bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
    bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
    bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, yradio)

    val builder = Bundle()
    // Sets the output compression quality to 70 on a 0 to 100 scale.
    builder.putInt("com.yalantis.ucrop.CompressionQuality", 70)
    bundle.putAll(builder)

    if (bundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")?.size ?: 0 > 1) {
      intent.setClass(activity, UCropMultipleActivity::class.java)
    } else {
      intent.setClass(activity, UCropActivity::class.java)
    }
    intent.putExtras(bundle)
    activity.startActivityForResult(intent, UCrop.REQUEST_CROP)
  }

}
