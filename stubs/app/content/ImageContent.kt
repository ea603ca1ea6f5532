// Stand-in for the share SDK's photo model (its image URI), named by the tree.
package app.content

import android.net.Uri

class ImageContent(@JvmField val imageUri: Uri?)
