// Stand-in for Matisse: no registry here serves it.
package com.zhihu.matisse.engine.impl

class GlideEngine
