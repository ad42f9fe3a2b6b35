// Stand-in for SVGAPlayer's SVGADynamicEntity (the library is not served by a registry): the dynamic
// texts and images put over an animation; the app sets none.
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
