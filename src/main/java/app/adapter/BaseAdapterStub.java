/*
 * Abstract base whose protected constructor passes null to ServiceException's single-argument
 * constructor.
 */
package app.adapter;

import errors.ServiceException;

public abstract class BaseAdapterStub extends ServiceException
{
    protected BaseAdapterStub()
    {
        super(null);
    }
}
