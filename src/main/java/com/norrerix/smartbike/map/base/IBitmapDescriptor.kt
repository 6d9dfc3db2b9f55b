/*
 * Marker icon type whose engine-specific bitmap is reached through provide().
 */
package com.norrerix.smartbike.map.base

interface IBitmapDescriptor : IProvider
