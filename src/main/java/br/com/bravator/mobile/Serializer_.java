/*
 * Empty class that only carries the SerializerBase marker.
 */
package br.com.bravator.mobile;

@SerializerBase
public class Serializer_ {
}
