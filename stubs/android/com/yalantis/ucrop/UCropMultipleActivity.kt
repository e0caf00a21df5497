// Stand-in for the uCrop library (not served by any registry here): called members only.
package com.yalantis.ucrop

/** Several sources: handled like one, the first input to the output uri. */
class UCropMultipleActivity : UCropActivity()
