package br.com.bravator.mobile;

/**
 * Empty class whose only content is the SerializerBase marker.
 */
@SerializerBase
public class Serializer_ {
}
