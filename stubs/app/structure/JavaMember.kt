// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// A Java class member seen by the Java model (kotlin-reflect's JavaMember).
package app.structure

interface JavaMember
