// Stand-in for XPopup: no registry here serves it.
package com.lxj.xpopup.animator

import android.view.View

class EmptyAnimator(val target: View)
