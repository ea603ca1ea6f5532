// Stand-in for com.rajat.pdfviewer's HeaderData (see PdfRendererView.kt): the HTTP headers of the PDF request.
package com.rajat.pdfviewer

data class HeaderData(val headers: Map<String, String> = emptyMap())
