package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.Node;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

/**
 * TreeFactory decorator, which caches created trees according to CacheBuilder specification.
 *
 */
@Internal
public class CachedTreeFactory<C> extends ForwardingTreeFactory<C>
{

  private LoadingCache<C, Node> treeCache;

  /**
   * Decorate given factory with default CacheBuilder settings.
   *
   * @param delegate factory whose trees are cached
   */
  public CachedTreeFactory(TreeFactory<C> delegate)
  {
    // default specification
    this(delegate, CacheBuilder.newBuilder());
  }

  public CachedTreeFactory(TreeFactory<C> delegate, CacheBuilder<? super C, ? super Node> builder)
  {
    super(delegate);
    // Trees are built lazily, one per distinct context key. If the delegate returns null, the
    // cache throws instead of storing it.
    this.treeCache = builder.build(new CacheLoader<C, Node>()
    {
      @Override
      public Node load(C key)
      {
        return getDelegate().createTree(key);
      }
    });
  }

  @Override
  public Node createTree(C context)
  {
    // Equal contexts get the same Node instance until it is evicted, so changes to a returned tree
    // are seen by later callers. Delegate failures arrive wrapped in an unchecked exception.
    return treeCache.getUnchecked(context);
  }

  /**
   * Exposed so callers can invalidate entries or tune the cache.
   */
  public LoadingCache<C, Node> getTreeCache()
  {
    return treeCache;
  }

}
