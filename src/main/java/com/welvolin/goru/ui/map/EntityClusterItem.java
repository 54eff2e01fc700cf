package com.welvolin.goru.ui.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.welvolin.goru.data.model.Entity;

/**
 * An entity placed on the near-me map at its GPS position.
 */
public class EntityClusterItem implements ClusterItem {

  private final Entity entity;

  public EntityClusterItem(Entity entity) {
    this.entity = entity;
  }

  public Entity getEntity() {
    return entity;
  }

  @Override
  public LatLng getPosition() {
    // A new LatLng is built on every call from the entity's current coordinates; nothing is
    // cached.
    return new LatLng(entity.getGpsLatitude(), entity.getGpsLongitude());
  }
}
