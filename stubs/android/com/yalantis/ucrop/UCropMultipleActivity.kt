// Stand-in for the uCrop library (not served by any registry here): called members only.
package com.yalantis.ucrop

/** Crops a list of images; each request here carries one, so it works as UCropActivity. */
class UCropMultipleActivity : UCropActivity()
