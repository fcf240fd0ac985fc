package fileutil

import java.io.File

/** Bytes taken by this file, or by all files under this directory; 0 when it does not exist. */
fun File.size(): Long = walkTopDown().filter { it.isFile }.sumOf { it.length() }
